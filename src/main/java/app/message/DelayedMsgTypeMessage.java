/*
 * Holds a message type and an int delay that come from the constructor and setters, not from
 * parsed bytes.
 */
package app.message;

import app.net.message.MessageType;
import app.net.message.ProtobufMessage;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class DelayedMsgTypeMessage extends ProtobufMessage
{
	/**
	 * Zero unless setDelay is called.
	 */
	private int delay;
	private MessageType msgType;
	public DelayedMsgTypeMessage(final MessageType messageType)
	{
		this.msgType = messageType;
	}
	public int getDelay()
	{
		return this.delay;
	}
	public MessageType getMsgType()
	{
		return this.msgType;
	}
	/**
	 * Parsing does nothing, so any payload leaves delay and message type unchanged.
	 */
	@Override
	public void parseFrom4(final byte[] bytes)
		throws InvalidProtocolBufferNanoException
	{ }
	public void setDelay(final int delay)
	{
		this.delay = delay;
	}
	public void setMsgType(final MessageType msgType)
	{
		this.msgType = msgType;
	}

	/**
	 * Leaves msgType null.
	 */
	public DelayedMsgTypeMessage()
	{ }

	private static final long serialVersionUID = 6249537697999678086L;
}
