// Stand-in for the socket.io 0.9 Java client's acknowledge handle (the project only passes it along).
package io.socket;

public interface IOAcknowledge {
}
