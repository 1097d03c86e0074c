package com.jetbrains.ls.responses;

/**
 * ResponseFactory.create fills these fields from the reply's code, payload and message fields.
 */
public class ObtainAgreementResponse extends AbstractResponse {
    private final ResponseCode code;
    private final String text;
    private final String message;

    public ObtainAgreementResponse(ResponseCode code, String text, String message) {
        this.code = code;
        this.text = text;
        this.message = message;
    }
}
