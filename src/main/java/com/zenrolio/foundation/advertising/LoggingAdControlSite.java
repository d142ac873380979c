/*
 * Wraps AdControlSite's destroy, pause and resume with before-and-after state messages, such as
 * "pausing" then "paused". Each message is formatted as "adSystemState: <state>" and passed to
 * c.c().d().a. The constructor adds an "initializing" message.
 */
package com.zenrolio.foundation.advertising;

import d0.f.b.o.c;

public class LoggingAdControlSite extends AdControlSite
{
    public LoggingAdControlSite()
    {
        setAdSystemState( "initializing" );
    }

    @Override
    public void destroyAds()
    {
        setAdSystemState( "destroying" );
        super.destroyAds();
        setAdSystemState( "destroyed" );
    }

    @Override
    public void pauseAds()
    {
        setAdSystemState( "pausing" );
        super.pauseAds();
        setAdSystemState( "paused" );
    }

    @Override
    public void resumeAds()
    {
        setAdSystemState( "resuming" );
        super.resumeAds();
        setAdSystemState( "resumed" );
    }

    private static void setAdSystemState( String state )
    {
        ( ( c ) c.c() ).d().a( String.format( "adSystemState: %s", state ) );
    }
}
