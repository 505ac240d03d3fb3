/*
 * Abstract node base that only passes its name up to NodeContext.
 */
package app.runtime;

public abstract class AbstractNamedNode extends NodeContext {

    public AbstractNamedNode(String str) {
        super(str);
    }
}
