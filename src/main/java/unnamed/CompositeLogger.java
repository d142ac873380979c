/*
 * Fans each CrashReporter call out to every logger it was built with, so one reporter can stand in
 * for several. The list is copied at construction, so later changes to the caller's list do not
 * reach it. A throw from one logger ends the loop, and the loggers after it miss that call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands every call to each logger in the list, in list order.
 */
public final class CompositeLogger implements CrashReporter {
    public final List<CrashReporter> loggers;

    public CompositeLogger(List<? extends CrashReporter> loggers) {
        this.loggers = new ArrayList<>(loggers);
    }

    @Override
    public void log(String message) {
        for (CrashReporter logger : loggers) {
            logger.log(message);
        }
    }

    @Override
    public void recordException(Throwable throwable) {
        for (CrashReporter logger : loggers) {
            logger.recordException(throwable);
        }
    }

    @Override
    public void logEvent(String name) {
        for (CrashReporter logger : loggers) {
            logger.logEvent(name);
        }
    }

    @Override
    public void setProperty(String key, String value) {
        for (CrashReporter logger : loggers) {
            logger.setProperty(key, value);
        }
    }
}
