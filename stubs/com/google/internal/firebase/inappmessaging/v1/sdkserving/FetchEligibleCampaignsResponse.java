// Stand-in for an internal of firebase-inappmessaging (not served): the fetch-eligible-campaigns response.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.internal.firebase.inappmessaging.v1.ThickContent;
import java.util.ArrayList;
import java.util.List;

public final class FetchEligibleCampaignsResponse {
    public final List<ThickContent> messages = new ArrayList<>();

    /** getMessagesList() */
    public List<ThickContent> t() {
        return messages;
    }
}
