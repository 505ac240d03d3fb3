/*
 * A BaseTask whose getSchemaName override returns the fixed name commonSchemaEvent.
 */
package events;

import logs.BaseTask;

public class CommonSchemaEvent extends BaseTask {

    @Override
    public String getSchemaName() {
        return "commonSchemaEvent";
    }
}
