// Stand-in for Firebase In-App Messaging's model.CampaignMetadata (Firebase In-App Messaging is not on the class path).
package com.google.firebase.inappmessaging.model;

/** The campaign a message belongs to: a its id, b its name, c whether it is a test message. */
public final class CampaignMetadata {
    public final String a;
    public final String b;
    public final boolean c;

    public CampaignMetadata(String campaignId, String campaignName, boolean isTestMessage) {
        this.a = campaignId;
        this.b = campaignName;
        this.c = isTestMessage;
    }
}
