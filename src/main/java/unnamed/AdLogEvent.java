package unnamed;

/** One ads event to log (a message of the ads SDK's logs). */
public final class AdLogEvent {
    public OfflineSignalsReport offlineReport;
    public ClientInfo clientInfo;

    public static ParcelableBase newBuilder() {
        return new ParcelableBase(new AdLogEvent());
    }

    public void setOfflineReport(OfflineSignalsReport offlineReport) {
        this.offlineReport = offlineReport;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public ClientInfo getClientInfo() {
        return clientInfo == null ? new ClientInfo() : clientInfo;
    }
}
