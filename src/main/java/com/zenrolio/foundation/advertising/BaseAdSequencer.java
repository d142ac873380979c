/*
 * Runs a single-slot state machine for banner ads. moveNextState replaces any pending StateAction
 * and either invokes it at once or schedules it on the UI thread after a delay. A sequence counter
 * makes stale scheduled callbacks do nothing, and the stop and pause flags hold actions back. On
 * pause, a scheduled action is captured so that resume can re-queue it with what remains of its
 * delay.
 */
package com.zenrolio.foundation.advertising;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.mediation.IAdUnitMediator;

import d0.f.b.f.a;
import d0.f.b.i.f.b;
import d0.f.b.i.f.e;

import j0.d_2;

public abstract class BaseAdSequencer implements IAdSequencer
{
	/**
	 * A named step; the name appears only in log and status text.
	 */
	public abstract class StateAction extends d_2
	{
		private final String name;

		public StateAction( String name )
		{
			this.name = name;
		}

		public String getName()
		{
			return this.name;
		}
	};

	private final e log;
	private final IAdDiagnostics adDiagnostics;
	private final IAdExecutionContext executionContext;

	private boolean stopped;
	/**
	 * True while a CompletePendingChangeAction is queued, which keeps a second one from being
	 * scheduled for the same pending action.
	 */
	private boolean scheduledNextAction;
	private StateAction nextStateAction;
	private int nextActionSequenceId;
	/**
	 * Bumped on each cancel, so callbacks captured under an older value are ignored.
	 */
	private int sequenceId;
	private int delayMilliseconds;
	private boolean paused;
	private d_2 onResumeAction;
	/**
	 * Holds the due time, not the start time: the a.a() value at scheduling plus the delay.
	 */
	private long delayStartTimeMilliseconds;
	public IAdUnitMediator adUnitMediator;

	public BaseAdSequencer( IAdExecutionContext executionContext, e log, IAdDiagnostics adDiagnostics, IAdUnitMediator adUnitMediator )
	{
		this.executionContext = executionContext;
		this.log = log;
		this.adDiagnostics = adDiagnostics;
		this.adUnitMediator = adUnitMediator;
	}

	private boolean canExecuteNextAction()
	{
		return !this.stopped && !this.paused && this.nextStateAction != null;
	}

	private void cancelNextAction()
	{
		// Incrementing here invalidates any already scheduled callback, because that callback
		// compares its captured id against this counter.
		sequenceId++;
		if( nextStateAction != null )
		{
			log.n( "Ignored pending ad sequence state: %d - %s", this.nextActionSequenceId, this.nextStateAction.getName() );
		}
		nextStateAction = null;
		scheduledNextAction = false;
	}

	private void completePendingChange()
	{
		// The slot is cleared before the action is invoked, so an action that calls moveNextState
		// can queue its successor without it being logged as ignored.
		final StateAction previousAction = nextStateAction;
		nextStateAction = null;
		delayMilliseconds = 0;
		scheduledNextAction = false;

		if( previousAction != null )
		{
			String status = d0.f.b.i.d_2.b( String.valueOf( sequenceId ), " - ", previousAction.getName() );
			log.g( "Changing ad sequence state: " + status );
			setStatus( status );
			previousAction.Invoke();
		}
	}

	private void processPendingAction()
	{
		// Skipped while stopped, paused, empty or already scheduled; the pending action stays in
		// the slot until a later resume.
		if( canExecuteNextAction() && !scheduledNextAction )
		{
			if( delayMilliseconds == 0 )
			{
				completePendingChange();
			}
			else
			{
				final int capturedNextActionSequenceId = sequenceId;
				nextActionSequenceId = capturedNextActionSequenceId;
				log.j( "Pending ad sequence state: %d - %s (in %d ms)", capturedNextActionSequenceId, this.nextStateAction.getName(), delayMilliseconds );

				delayStartTimeMilliseconds = a.a() + delayMilliseconds;
				class CompletePendingChangeAction extends d_2
				{
					public void Invoke()
					{
						// Re-checked when the callback runs, because a pause or stop after
						// scheduling must leave the action for resume to re-queue.
						if( !canExecuteNextAction() )
							return;

						if( capturedNextActionSequenceId == sequenceId )
						{
                            completePendingChange();
						}
					}
				}

				executionContext.scheduleOnUiThread( new CompletePendingChangeAction(), delayMilliseconds );
				scheduledNextAction = true;
			}
		}
	}


	@Override
	public void destroyAds()
	{
		this.stopped = true;
		this.adUnitMediator.destroyAds();
	}

	/**
	 * Disables this ad sequencer.
	 */
	public void disable()
	{
		this.setStatus( "Stopped ads (permanently)" );
		this.stopped = true;
	}

	/**
	 * Time left until the due time, clamped to 0 once it has passed. Example: due time 9000 and
	 * a.a() returning 5000 gives 4000.
	 */
	public int getRemainingActionDelayMillis()
	{
		long now = a.a();

		if( delayStartTimeMilliseconds < now )
			return 0;

		return ( int )( delayStartTimeMilliseconds - now );
	}

	public boolean isActive()
	{
		return canExecuteNextAction();
	}

	public void moveNextState( StateAction stateAction, int delayMilliseconds )
	{
		// Cancelling first bumps the sequence id, so any callback queued for the previous action
		// becomes a no-op.
		cancelNextAction();

		nextStateAction = stateAction;
		this.delayMilliseconds = delayMilliseconds;

		processPendingAction();
	}

	@Override
	public void pauseAds()
	{
		if( paused )
		{
		    b a_4 = this.log.a_4;
		    if (a_4.b) {
		      a_4.c("DEBUG", "pauseAds, already paused");
		    }
			return;
		}

		paused = true;

		setStatus( "Pausing ads" );

		// Only a scheduled action needs capturing. An unscheduled pending action is picked up by
		// processPendingAction on resume.
		if( scheduledNextAction )
		{
			class OnResumeAction extends d_2
			{
				public void Invoke()
				{
					// Reads the slot at resume time and reschedules with the remaining delay.
					// Example: due time 9000 and a.a() returning 5000 reschedules with 4000.
					StateAction action = nextStateAction;
					int timeRemaining = getRemainingActionDelayMillis();
					moveNextState( action, Math.max( timeRemaining, 0 ) );
				}
			}
			onResumeAction = new OnResumeAction();
		}

		adUnitMediator.pauseAds();
	}

	@Override
	public void resumeAds()
	{
		if( !paused )
		{
		    b a_4 = this.log.a_4;
            if (a_4.b) {
                a_4.c("DEBUG", "resumeAds already resumed");
            }
			return;
		}

		paused = false;

		d_2 actionOnResume = onResumeAction;
		onResumeAction = null;

		setStatus( "Resuming ads" );

		// A captured action reschedules itself through moveNextState; otherwise any unscheduled
		// pending action is run or scheduled now.
		if( actionOnResume != null )
			actionOnResume.Invoke();
		else
			processPendingAction();

		adUnitMediator.resumeAds();
	}

	public void setStatus( String status )
	{
		adDiagnostics.setAdSequencerStatus( IAdDiagnostics.AdType.BANNER, status );

		b a_4 = this.log.a_4;
        if (a_4.c_3) {
            a_4.c("INFO", status);
        }
	}
}
