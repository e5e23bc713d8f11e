/*
 * Tests the value-matching factory and the per-verb stub and verify strategies against a live
 * WireMock server. A fresh server per test keeps stubs and the request journal from carrying over.
 * Each test drives requests through the status helper and asserts on response codes or request
 * counts.
 */
package io.valsadex.annotations;

import static com.github.tomakehurst.wiremock.client.WireMock.aResponse;
import static com.github.tomakehurst.wiremock.client.WireMock.get;
import static com.github.tomakehurst.wiremock.client.WireMock.urlPathEqualTo;
import static com.github.tomakehurst.wiremock.core.WireMockConfiguration.wireMockConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.github.tomakehurst.wiremock.WireMockServer;

import io.valsadex.annotations.handler.requestmatching.ValueMatchingStrategyFactory;
import io.valsadex.annotations.handler.requestmatching.stubverbs.DeleteMappingBuilderStrategy;
import io.valsadex.annotations.handler.requestmatching.stubverbs.GetMappingBuilderStrategy;
import io.valsadex.annotations.handler.requestmatching.stubverbs.PostMappingBuilderStrategy;
import io.valsadex.annotations.handler.requestmatching.stubverbs.PutMappingBuilderStrategy;
import io.valsadex.annotations.handler.requestmatching.stubverbs.VerbMappingBuilderStrategy;
import io.valsadex.annotations.handler.requestmatching.verifyverbs.DeleteRequestedForStrategy;
import io.valsadex.annotations.handler.requestmatching.verifyverbs.GetRequestedForStrategy;
import io.valsadex.annotations.handler.requestmatching.verifyverbs.PostRequestedForStrategy;
import io.valsadex.annotations.handler.requestmatching.verifyverbs.PutRequestedForStrategy;
import io.valsadex.annotations.handler.requestmatching.verifyverbs.VerbRequestedForStrategy;

public class RequestMatchingTest {
	/**
	 * The order lines up index for index with the strategy arrays in the verb tests, so METHODS[i]
	 * is the method strategies[i] must handle.
	 */
	private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

	private WireMockServer server;

	@Before
	public void startServer() {
		server = new WireMockServer(wireMockConfig().dynamicPort().bindAddress("127.0.0.1"));
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Returns only the code, so a 404 for an unmatched request is asserted rather than thrown,
	 * since no body is read.
	 */
	private int status(String method, String pathAndQuery) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + pathAndQuery).openConnection();
		connection.setRequestMethod(method);
		return connection.getResponseCode();
	}

	@Test
	public void eachStrategyMatchesOnlyTheValuesOfItsKind() throws IOException {
		ValueMatchingStrategyFactory factory = new ValueMatchingStrategyFactory();
		// Each row holds a strategy, its expected value, a query value that must match and one
		// that must not. For example, CONTAINING "bc" accepts "abcd" but rejects "acbd".
		Object[][] cases = {
				{ParamMatchingStrategy.EQUAL_TO, "abc", "abc", "abcd"},
				{ParamMatchingStrategy.CONTAINING, "bc", "abcd", "acbd"},
				{ParamMatchingStrategy.MATCHING, "a.c", "abc", "abcd"},
				{ParamMatchingStrategy.NOT_MATCHING, "a.c", "abcd", "abc"}};
		for (Object[] c : cases) {
			// A separate path per constant, such as /EQUAL_TO, stops earlier stubs from answering
			// later rows.
			String path = "/" + c[0];
			server.stubFor(get(urlPathEqualTo(path))
					.withQueryParam("q", factory.createValueMatchingStrategy((ParamMatchingStrategy) c[0], (String) c[1]))
					.willReturn(aResponse().withStatus(200)));
			assertEquals(path + " " + c[2], 200, status("GET", path + "?q=" + c[2]));
			// With no stub matching, WireMock answers 404. Under MATCHING, "abcd" fails because
			// "a.c" must cover the whole value.
			assertEquals(path + " " + c[3], 404, status("GET", path + "?q=" + c[3]));
		}
		// A null strategy must fail with NullPointerException.
		assertThrows(NullPointerException.class, () -> factory.createValueMatchingStrategy(null, "abc"));
	}

	@Test
	public void eachStubVerbAnswersOnlyItsOwnMethod() throws IOException {
		VerbMappingBuilderStrategy[] strategies = {new GetMappingBuilderStrategy(), new PostMappingBuilderStrategy(),
				new PutMappingBuilderStrategy(), new DeleteMappingBuilderStrategy()};
		for (int i = 0; i < METHODS.length; i++) {
			String path = "/stub/" + METHODS[i];
			server.stubFor(strategies[i].verb(urlPathEqualTo(path)).willReturn(aResponse().withStatus(200)));
			assertEquals(path, 200, status(METHODS[i], path));
			// The next method, wrapping from DELETE to GET, must get 404 on the same path, so each
			// stub is bound to one verb.
			assertEquals(path, 404, status(METHODS[(i + 1) % METHODS.length], path));
		}
	}

	@Test
	public void eachVerifyVerbCountsOnlyItsOwnMethod() throws IOException {
		VerbRequestedForStrategy[] strategies = {new GetRequestedForStrategy(), new PostRequestedForStrategy(),
				new PutRequestedForStrategy(), new DeleteRequestedForStrategy()};
		for (int i = 0; i < METHODS.length; i++) {
			// Method i is sent i + 1 times (GET once, DELETE four times), so distinct counts show
			// each verify strategy counts only its own verb.
			for (int sent = 0; sent <= i; sent++) {
				status(METHODS[i], "/verify");
			}
		}
		for (int i = 0; i < METHODS.length; i++) {
			server.verify(i + 1, strategies[i].verbRequestedFor(urlPathEqualTo("/verify")));
		}
	}
}
