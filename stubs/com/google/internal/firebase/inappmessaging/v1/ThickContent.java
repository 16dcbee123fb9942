// Stand-in for an internal of firebase-inappmessaging (not served): a campaign, CampaignProto.ThickContent there.
package com.google.internal.firebase.inappmessaging.v1;

import com.google.firebase.inappmessaging.TriggeringCondition;
import java.util.ArrayList;
import java.util.List;

public final class ThickContent {
    public final List<TriggeringCondition> triggers = new ArrayList<>();
    public boolean testCampaign;
    /** payload case: 1 vanilla, 2 experimental */
    public int payloadCase;
    public final Payload vanilla = new Payload();
    public final Payload experimental = new Payload();

    /** getExperimentalPayload() */
    public Payload t() {
        // Returned whatever payloadCase is, unlike protobuf, which gives a default instance unless
        // the experimental case is set.
        return experimental;
    }

    /** getIsTestCampaign() */
    public boolean u() {
        return testCampaign;
    }

    /** getPayloadCase() */
    public int v() {
        return payloadCase;
    }

    /** getTriggeringConditionsList() */
    public List<TriggeringCondition> x() {
        return triggers;
    }

    /** getVanillaPayload() */
    public Payload y() {
        return vanilla;
    }

    public static final class Payload {
        public String campaignId;

        /** getCampaignId() */
        public String t() {
            return campaignId;
        }
    }
}
