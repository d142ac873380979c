package com.zenrolio.foundation.appstate;

/**
 * Has no members. RatingsBehavior receives one from the container.
 */
public interface IRatingsHost
{
}
