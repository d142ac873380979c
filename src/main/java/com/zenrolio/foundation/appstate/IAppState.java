package com.zenrolio.foundation.appstate;

/**
 * Has no members. Instances are built through AppStateProvider.createFactory.
 */
public interface IAppState
{
}
