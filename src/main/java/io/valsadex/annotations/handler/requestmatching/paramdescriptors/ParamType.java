package io.valsadex.annotations.handler.requestmatching.paramdescriptors;

/**
 * Identifies the parameter type.
 */
public enum ParamType {
	/**
	 * Only two kinds of parameter exist: path and query.
	 */
	PATH,
	QUERY
}
