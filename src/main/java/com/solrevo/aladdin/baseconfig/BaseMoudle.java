package com.solrevo.aladdin.baseconfig;

/**
 * Marker of a screen's model, the part that calls the server.
 */
public interface BaseMoudle {
}
