/*
 * Decodes a Bundle4 protobuf into a status code and a list of HwMessage items. Entries whose code
 * has no RoadMessageCategory are dropped. HwStatus maps the numeric status to an enum and falls
 * back to UNKNOWN.
 */
package app.message;

import app.net.message.ProtobufMessage;
import app.gps.model.HwMessage;
import app.roadservice.model.RoadMessageCategory;
import app.proto.messages2.Messages12.Bundle4;
import app.proto.messages2.Messages12.Detail2;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.LinkedList;
import java.util.List;

public class HwGetInformationResponseMessage extends ProtobufMessage
{
	public static enum HwStatus
	{
		UNKNOWN(-1),
		OK(0),
		ERROR(1),
		NOT_FOUND_SIGNBOARD(2);
		/**
		 * Scans values in order; a code with no match, such as 5, returns UNKNOWN (-1).
		 */
		public static HwStatus fromInt(final int i)
		{
			for (final HwStatus hwStatus : values())
				if (hwStatus.status == i)
					return hwStatus;
			return UNKNOWN;
		}

		private int status;
		HwStatus(final int i)
		{
			this.status = i;
		}
		public int toInt()
		{
			return this.status;
		}
	}

	private List<HwMessage> messages;
	private HwStatus status;

	public List<HwMessage> getMessages()
	{
		return this.messages;
	}

	public HwStatus getStatus()
	{
		return this.status;
	}

	@Override
	public void parseFrom4(final byte[] response)
		throws InvalidProtocolBufferNanoException
	{
		final Bundle4 message = Bundle4.parseFrom(response);
		// The message's version field carries the status code.
		this.status = HwStatus.fromInt(message.version);
		// A new list per parse, so messages and status are null before parseFrom4 runs.
		this.messages = new LinkedList<>();
		// Entries whose code maps to RoadMessageCategory.UNKNOWN are skipped, so messages can be
		// shorter than the entries array.
		for (final Detail2 item : message.entries)
			if (RoadMessageCategory.fromInt(item.getCode()) != RoadMessageCategory.UNKNOWN)
				this.messages.add(HwMessage.fromRawMessage(item));
	}

	@Override
	public String toString()
	{
		return "HWGetInformationResponseMessage [status=" + this.status + ", messages=" + this.messages + "]";
	}

	private static final long serialVersionUID = 1759295232928230233L;
}
