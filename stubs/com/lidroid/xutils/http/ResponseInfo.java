// Small working replacement for xUtils 2's HTTP client: the answer of a request (its body in result).
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
