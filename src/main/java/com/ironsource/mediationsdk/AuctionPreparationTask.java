/*
 * Gathers the candidates for an auction and starts it on the AuctionManager passed in. Each
 * instance that passes both filters is sorted: non-bidders take part by name only, and bidders add
 * their bidding data, read directly or, when async auctions are enabled, fetched by a TaskRunner
 * within the auction timeout. The map, name list and id builder built here go straight to
 * startAuction or to AuctionResponseCallback, which adds the async results to them before it
 * starts the auction.
 */
package com.ironsource.mediationsdk;

import com.ironsource.TaskRunner;
import com.ironsource.BiddingRequest;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.logger.IronLog;
import util.StringBuilderUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class AuctionPreparationTask implements Runnable {
    public final AuctionManager auctionManager;

    public AuctionPreparationTask(AuctionManager auctionManager) {
        this.auctionManager = auctionManager;
    }

    @Override
    public void run() {
        AuctionManager auctionManager = this.auctionManager;
        AuctionManager.log("makeAuction()");
        Date date = new Date();
        // Set before any bidding data is gathered, so the stored start time includes the time
        // spent collecting it.
        auctionManager.auctionStartTime = date.getTime();
        HashMap biddingDataMap = new HashMap();
        ArrayList instanceNames = new ArrayList();
        // Gets one entry per included instance: provider id, instance name and a comma, so
        // provider "p1" with instance "a" adds "p1a,".
        StringBuilder biddingIds = new StringBuilder();
        ArrayList biddingRequests = new ArrayList();
        for (AdInstance adInstance : this.auctionManager.instances.values()) {
            // An instance is used only when the exclusion filter rejects it and the eligibility
            // filter accepts it.
            if (!this.auctionManager.exclusionFilter.test(adInstance) && this.auctionManager.eligibilityFilter.test(adInstance)) {
                if (adInstance.isBidder()) {
                    if (this.auctionManager.asyncAuctionEnabled) {
                        // Bidding data is collected asynchronously before the auction starts
                        biddingRequests.add(new BiddingRequest(adInstance.getProviderId(), adInstance.getInstanceName(), null, adInstance, null, null));
                    } else {
                        try {
                            // On the synchronous path, a null result is reported as 81041 and the
                            // bidder is left out of the auction.
                            Map<String, Object> biddingData = adInstance.getBiddingData((AdData) null);
                            if (biddingData != null) {
                                biddingDataMap.put(adInstance.getInstanceName(), biddingData);
                                biddingIds.append(adInstance.getProviderId()).append(adInstance.getInstanceName()).append(",");
                            } else {
                                adInstance.reportEvent(81041, new Object[][]{{"reason", "Missing bidding data"}});
                            }
                        } catch (NoClassDefFoundError error) {
                            // NoClassDefFoundError is an Error, not an Exception, so the later
                            // handler would not catch it; both handlers report 81072 and skip the
                            // bidder.
                            String str = "prepareAuctionCandidates - error while calling smash.getBiddingData - " + error.getMessage();
                            IronLog.INTERNAL.error(str);
                            adInstance.reportEvent(81072, new Object[][]{{"reason", str}});
                        } catch (Exception exception) {
                            String message = StringBuilderUtils.appendException(exception, new StringBuilder("prepareAuctionCandidates - exception while calling smash.getBiddingData - "));
                            IronLog.INTERNAL.error(message);
                            adInstance.reportEvent(81072, new Object[][]{{"reason", message}});
                        }
                    }
                } else {
                    // Non-bidders need no bidding data, so only their name and id are recorded.
                    instanceNames.add(adInstance.getInstanceName());
                    biddingIds.append(adInstance.getProviderId()).append(adInstance.getInstanceName()).append(",");
                }
            }
        }
        // With async off, or with no bidders to query, the auction starts at once with what was
        // collected here.
        if (!this.auctionManager.asyncAuctionEnabled) {
            this.auctionManager.startAuction(biddingDataMap, instanceNames, biddingIds.toString());
        } else if (biddingRequests.isEmpty()) {
            this.auctionManager.startAuction(biddingDataMap, instanceNames, biddingIds.toString());
        } else {
            TaskRunner taskRunner = new TaskRunner();
            // The callback gets the same map, builder and list, so async results are added to the
            // non-bidder entries gathered above.
            AuctionResponseCallback callback = new AuctionResponseCallback(this.auctionManager, biddingDataMap, biddingIds, instanceNames);
            this.auctionManager.sendEvent(1320, (Map<String, Object>) null, false, false);
            // The auction timeout is read as milliseconds and bounds the whole bidding-data fetch.
            taskRunner.execute(biddingRequests, callback, this.auctionManager.auctionTimeout, TimeUnit.MILLISECONDS);
        }
    }
}
