package app.storage;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface CacheListener {

}
