/*
 * Builds a WireMock request pattern for DELETE requests whose URL satisfies the given matcher,
 * used to check received calls, behind the common verify interface.
 */
package io.valsadex.annotations.handler.requestmatching.verifyverbs;

import com.github.tomakehurst.wiremock.client.RequestPatternBuilder;
import com.github.tomakehurst.wiremock.client.UrlMatchingStrategy;
import com.github.tomakehurst.wiremock.client.WireMock;

public class DeleteRequestedForStrategy implements VerbRequestedForStrategy {
	@Override
	public RequestPatternBuilder verbRequestedFor(UrlMatchingStrategy urlMatchingStrategy) {
		return WireMock.deleteRequestedFor(urlMatchingStrategy);
	}
}
