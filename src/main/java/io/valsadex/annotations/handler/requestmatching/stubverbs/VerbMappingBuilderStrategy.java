/*
 * Starts a WireMock stub, given a URL matcher, for whichever HTTP method the implementing class
 * handles.
 */
package io.valsadex.annotations.handler.requestmatching.stubverbs;

import com.github.tomakehurst.wiremock.client.MappingBuilder;
import com.github.tomakehurst.wiremock.client.UrlMatchingStrategy;

public interface VerbMappingBuilderStrategy {
    MappingBuilder verb(UrlMatchingStrategy urlMatchingStrategy);
}
