/*
 * Wraps an int total that the setter fills and toProto places in a CacheSyncWriteSpec message,
 * together with a header.
 */
package app.message;

import app.gps.model.Header;
import app.proto.messages2.Messages12.CacheSyncWriteSpec;
import app.proto.messages2.Messages12.Metadata;
import com.google.protobuf.nano.MessageNano;

public class TotalLocalMessage
{
	private static final long SERIAL_VERSION_UID = -1854344517819014737L;
	private int totalLocal;
    
    
    public MessageNano toProto() {
        CacheSyncWriteSpec message = new CacheSyncWriteSpec();
        // Uses the no-argument Header form and stores its output, cast to Metadata, in the size
        // field; totalLocal goes into pageNumber.
        message.size = (Metadata) new Header().createHeader();
        message.pageNumber = this.totalLocal;
        return message;
    }


	public int getTotalLocal() {
		return totalLocal;
	}


	public void setTotalLocal(int totalLocal) {
		this.totalLocal = totalLocal;
	}
}
