// Stand-in for the host IDE API: message-bus connection.
package com.intellij.util.messages;

public interface SimpleMessageBusConnection {
    <L> void subscribe(Topic<L> topic, L handler);
}
