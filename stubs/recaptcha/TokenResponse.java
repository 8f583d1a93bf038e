// Stand-in for SafetyNet reCAPTCHA (Play services): the answer of a verification.
package recaptcha;

import apiresponses.ApiResponse;

/** The answer of a reCAPTCHA verification; its result is a TokenResult. */
public final class TokenResponse extends ApiResponse {
}
