package com.V.g.T.reflect;

class MessageNotice extends Notice {
    final String message;

    MessageNotice(String message) {
        this.message = message;
    }
}
