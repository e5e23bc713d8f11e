/*
 * Starts a WireMock server on a free loopback port and registers a stub built by the project's GET
 * verb strategy with a regex query matcher. It then calls the stub over a plain HttpURLConnection
 * and checks WireMock's request journal. The server must be started before any stub is added. It
 * is stopped in the finally block so that a failed call or verification still frees the port.
 */
package io.valsadex.annotations;

import static com.github.tomakehurst.wiremock.client.WireMock.aResponse;
import static com.github.tomakehurst.wiremock.client.WireMock.urlPathEqualTo;
import static com.github.tomakehurst.wiremock.core.WireMockConfiguration.wireMockConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.github.tomakehurst.wiremock.WireMockServer;

import io.valsadex.annotations.handler.requestmatching.ValueMatchingStrategyFactory;
import io.valsadex.annotations.handler.requestmatching.stubverbs.GetMappingBuilderStrategy;
import io.valsadex.annotations.handler.requestmatching.verifyverbs.GetRequestedForStrategy;

/**
 * Stubs one GET request with a query parameter, sends it and verifies it was received.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		WireMockServer server = new WireMockServer(wireMockConfig().dynamicPort().bindAddress("127.0.0.1"));
		server.start();
		try {
			// "Ada" fits [A-Z][a-z]+ (one capital, then lowercase letters), so this stub answers
			// 200 with its body. A value such as "ada" would match no stub and get 404.
			server.stubFor(new GetMappingBuilderStrategy().verb(urlPathEqualTo("/greeting"))
					.withQueryParam("name", new ValueMatchingStrategyFactory().createValueMatchingStrategy(ParamMatchingStrategy.MATCHING, "[A-Z][a-z]+"))
					.willReturn(aResponse().withStatus(200).withBody("Hello from the stub")));

			HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/greeting?name=Ada").openConnection();
			System.out.println("Status: " + connection.getResponseCode());
			System.out.println("Body: " + new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));

			// verify throws unless exactly one GET to /greeting is in the journal.
			server.verify(1, new GetRequestedForStrategy().verbRequestedFor(urlPathEqualTo("/greeting")));
			System.out.println("Verified: 1 GET request to /greeting was received");
		} finally {
			server.stop();
		}
	}
}
