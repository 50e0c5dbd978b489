package net.minecraft;

import java.nio.ByteBuffer;

/**
 * Stand-in for Minecraft's RegistryByteBuf: the bytes a payload travels in.
 */
public class class_9129 {
	public final ByteBuffer bytes = ByteBuffer.allocate(1024);
}
