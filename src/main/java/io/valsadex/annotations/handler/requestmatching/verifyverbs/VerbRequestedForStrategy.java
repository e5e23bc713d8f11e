/*
 * Turns a URL matcher into a WireMock request pattern for the implementing class's HTTP method.
 */
package io.valsadex.annotations.handler.requestmatching.verifyverbs;

import com.github.tomakehurst.wiremock.client.RequestPatternBuilder;
import com.github.tomakehurst.wiremock.client.UrlMatchingStrategy;

public interface VerbRequestedForStrategy {
	RequestPatternBuilder verbRequestedFor(UrlMatchingStrategy urlMatchingStrategy);
}
