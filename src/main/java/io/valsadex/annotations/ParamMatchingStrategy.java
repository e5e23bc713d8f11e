/*
 * The four matching kinds the tests pass to ValueMatchingStrategyFactory.
 */
package io.valsadex.annotations;

/**
 * Chooses how a parameter value is matched.
 */
public enum ParamMatchingStrategy {
	EQUAL_TO,
	CONTAINING,
	MATCHING,
	NOT_MATCHING
}
