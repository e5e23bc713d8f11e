/*
 * Maps a parameter matching mode and its text to a WireMock value matcher: equality, substring,
 * regex match or regex non-match.
 */
package io.valsadex.annotations.handler.requestmatching;

import com.github.tomakehurst.wiremock.client.ValueMatchingStrategy;
import com.github.tomakehurst.wiremock.client.WireMock;

import io.valsadex.annotations.ParamMatchingStrategy;

public class ValueMatchingStrategyFactory
{
	public ValueMatchingStrategy createValueMatchingStrategy(ParamMatchingStrategy matchingStrategy, String value) {
		switch (matchingStrategy) {
			case EQUAL_TO:
				return WireMock.equalTo(value);
			case CONTAINING:
				return WireMock.containing(value);
			case MATCHING:
				return WireMock.matching(value);
			case NOT_MATCHING:
				return WireMock.notMatching(value);
			default:
				// Any other mode fails at run time; a null mode throws NullPointerException at the
				// switch.
				throw new RuntimeException("Unexpected matching strategy " + matchingStrategy.name());
		}
	}
}
