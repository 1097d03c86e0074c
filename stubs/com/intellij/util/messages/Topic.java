// Stand-in for the host IDE API: message-bus topic.
package com.intellij.util.messages;

public class Topic<L> {
}
