// Stand-in for the host IDE API: application message bus.
package com.intellij.util.messages;

public interface MessageBus {
    SimpleMessageBusConnection simpleConnect();
}
