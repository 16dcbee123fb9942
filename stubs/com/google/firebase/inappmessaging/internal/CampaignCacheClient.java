// Stand-in for an internal of firebase-inappmessaging (not served): the campaign cache client, used only as a type.
package com.google.firebase.inappmessaging.internal;

public class CampaignCacheClient {
}
