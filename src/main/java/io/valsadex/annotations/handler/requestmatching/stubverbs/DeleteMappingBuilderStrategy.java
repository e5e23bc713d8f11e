/*
 * Starts a WireMock stub for DELETE requests whose URL satisfies the given matcher, behind the
 * common verb interface so callers choose the method by instance.
 */
package io.valsadex.annotations.handler.requestmatching.stubverbs;

import com.github.tomakehurst.wiremock.client.MappingBuilder;
import com.github.tomakehurst.wiremock.client.UrlMatchingStrategy;
import com.github.tomakehurst.wiremock.client.WireMock;

public class DeleteMappingBuilderStrategy implements VerbMappingBuilderStrategy {
    @Override
    public MappingBuilder verb(UrlMatchingStrategy urlMatchingStrategy) {
        return WireMock.delete(urlMatchingStrategy);
    }
}
