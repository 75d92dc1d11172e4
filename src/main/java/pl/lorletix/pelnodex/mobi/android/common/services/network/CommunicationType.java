package pl.lorletix.pelnodex.mobi.android.common.services.network;

/**
 * Channel a NetworkMessage goes out on. NetworkService runs SOCKET messages on its socket
 * executor and every other type on its second executor.
 */
public enum CommunicationType {
    SOCKET,
    SOCKET_KAFKA
}
