/*
 * Completes an async auction once TaskRunner reports back: it merges the fetched bidding data into
 * the map, id builder and name list that AuctionPreparationTask started, reports how each instance
 * did, and then calls startAuction. Both onSuccess and onFailure end by starting the auction, so a
 * failed fetch still runs it with what the preparation step collected.
 */
package com.ironsource.mediationsdk;

import com.ironsource.TaskRunner;
import com.ironsource.SmashResult;
import com.ironsource.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AuctionResponseCallback implements TaskRunner.Callback {
    public final AuctionManager auctionManager;
    public final HashMap biddingData;
    public final StringBuilder biddingIds;
    public final ArrayList instanceNames;

    public AuctionResponseCallback(AuctionManager auctionManager, HashMap biddingData, StringBuilder biddingIds, ArrayList instanceNames) {
        this.auctionManager = auctionManager;
        this.biddingData = biddingData;
        this.biddingIds = biddingIds;
        this.instanceNames = instanceNames;
    }

    @Override
    public void onSuccess(List list, long duration, List timedOutInstances) {
        // Event 1321 carries the overall duration of the bidding-data fetch.
        this.auctionManager.sendEvent(1321, MapUtils.toMap(new Object[][]{{"duration", Long.valueOf(duration)}}), false, false);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SmashResult smashResult = (SmashResult) it.next();
            // The lookup is by name; an unknown name still adds its bidding data but sends no
            // per-instance event.
            AdInstance adInstance = (AdInstance) this.auctionManager.instances.get(smashResult.getInstanceName());
            if (smashResult.getBiddingData() != null) {
                this.biddingData.put(smashResult.getInstanceName(), smashResult.getBiddingData());
                // Same id format as the preparation step: provider id, instance name, comma.
                this.biddingIds.append(smashResult.getProviderId()).append(smashResult.getInstanceName()).append(",");
                if (adInstance != null) {
                    adInstance.reportEvent(1021, new Object[][]{{"duration", Long.valueOf(smashResult.getDuration())}});
                }
            } else if (adInstance != null) {
                adInstance.reportEvent(1022, new Object[][]{{"duration", Long.valueOf(smashResult.getDuration())}, {"reason", smashResult.getReason()}});
            }
        }
        // Instances that did not answer in time
        Iterator timedOutIterator = timedOutInstances.iterator();
        while (timedOutIterator.hasNext()) {
            // Timed-out instances add no bidding data; each known one is reported with the overall
            // fetch duration, not a duration of its own.
            AdInstance timedOutInstance = (AdInstance) this.auctionManager.instances.get((String) timedOutIterator.next());
            if (timedOutInstance != null) {
                timedOutInstance.reportEvent(1023, new Object[][]{{"duration", Long.valueOf(duration)}});
            }
        }
        String ids = this.biddingIds.toString();
        AuctionManager auctionManager = this.auctionManager;
        auctionManager.startAuction(this.biddingData, this.instanceNames, ids);
    }

    @Override
    public void onFailure(String str) {
        // No bidding results are merged here, so the auction runs with only the non-bidder entries
        // from the preparation step.
        this.auctionManager.sendEvent(1322, MapUtils.toMap(new Object[][]{{"reason", str}}), false, false);
        String ids = this.biddingIds.toString();
        AuctionManager auctionManager = this.auctionManager;
        auctionManager.startAuction(this.biddingData, this.instanceNames, ids);
    }
}
