package com.meltevia.itpmdkrepo.core.model;

import java.io.Serializable;

/**
 * A warning the server answers before an action, e.g. a paste; type 1 asks for confirmation.
 */
public class Warning implements Serializable {

    private final int type;
    private final String message;

    /**
     * A missing type reads as 0; the message is formatted once, here.
     */
    public Warning(com.meltevia.itpmdkrepo.core.remote.model.Warning remoteWarning) {
        type = remoteWarning.getType() != null ? remoteWarning.getType() : 0;
        message = AbstractNode.formatMessage(remoteWarning.getMessage());
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
