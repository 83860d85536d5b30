/*
 * Stand-in for the app's back end (rider-api.example, backend.example, delivery-api.example,
 * courier-api.example, api.example): one business area's paths.
 */
package stubserver;

/**
 * One business area of the stand-in server (sign-in, orders, wallet …). Each area registers its
 * paths on the router; StubServer.AREAS lists the areas.
 */
public interface Routes {
    void register(Router router, State state);
}
