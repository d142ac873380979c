package com.zenrolio.foundation.appstate;

/**
 * Has no members. The container builds it through RatingsBehavior.createFactory.
 */
public interface IRatingsBehavior
{
}
