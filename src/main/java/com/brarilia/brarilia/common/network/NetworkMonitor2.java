/*
 * Reads the device's connectivity on demand through the system ConnectivityManager, with no
 * caching and no callbacks. getConnectionState maps the active network's capabilities to
 * ConnectedState or DisconnectedState. getIpv6Address pulls a textual IPv6 address from the active
 * network's link properties. Both methods look up the service again from the stored Context on
 * every call. They fall back to Disconnected or null whenever the context, service, network or
 * needed data is missing, instead of throwing.
 */
package com.brarilia.brarilia.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.Inet6Address;
import java.util.Iterator;

public final class NetworkMonitor2
{
    /**
     * May be null; both methods then find no service and return Disconnected or null.
     */
    public final Context context;

    public NetworkMonitor2(Context context)
    {
        super();
        this.context = context;
    }

    // Connected only when the active network reports internet capability
    public final NetworkState getConnectionState()
    {
        NetworkCapabilities capabilities;
        // The labeled block returns Disconnected unless it finds a non-null capabilities object;
        // the break skips that return and goes on to the internet check.
        capabilitiesFound:
        {
            Context context = this.context;
            Object systemService = null;
            if (context != null)
            {
                // "connectivity" is the Context.CONNECTIVITY_SERVICE name, and the instanceof
                // check below turns any other result into a null manager.
                systemService = context.getSystemService("connectivity");
            }

            ConnectivityManager manager;
            if (systemService instanceof ConnectivityManager)
            {
                manager = (ConnectivityManager) systemService;
            } else
            {
                manager = null;
            }

            Network network;
            if (manager != null)
            {
                network = manager.getActiveNetwork();
            } else
            {
                network = null;
            }

            if (network != null)
            {
                capabilities = manager.getNetworkCapabilities(network);
                if (capabilities != null)
                {
                    break capabilitiesFound;
                }
            }

            // Reached for a null context, a missing service, no active network, or null
            // capabilities.
            return DisconnectedState.INSTANCE;
        }

        // A network without internet capability counts as Disconnected even when it is up.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        {
            return ConnectedState.INSTANCE;
        } else
        {
            return DisconnectedState.INSTANCE;
        }
    }

    // First IPv6 address of the active Wi-Fi or cellular network, or null
    public final String getIpv6Address()
    {
        Context context = this.context;
        Object systemService = null;
        if (context != null)
        {
            // Same lookup as getConnectionState, repeated here so this method works on its own.
            systemService = context.getSystemService("connectivity");
        }

        ConnectivityManager manager;
        if (systemService instanceof ConnectivityManager)
        {
            manager = (ConnectivityManager) systemService;
        } else
        {
            manager = null;
        }

        Network activeNetwork;
        if (manager != null)
        {
            activeNetwork = manager.getActiveNetwork();
        } else
        {
            activeNetwork = null;
        }

        NetworkCapabilities capabilities;
        if (manager != null)
        {
            capabilities = manager.getNetworkCapabilities(activeNetwork);
        } else
        {
            capabilities = null;
        }

        // Only Wi-Fi and cellular count; other transports, such as Ethernet, give null.
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        {
            // manager is non-null here, because capabilities can only be non-null when it was.
            LinkProperties linkProperties = manager.getLinkProperties(activeNetwork);
            Iterable<LinkAddress> linkAddresses;
            if (linkProperties != null)
            {
                linkAddresses = linkProperties.getLinkAddresses();
            } else
            {
                linkAddresses = null;
            }

            if (linkAddresses != null)
            {
                Iterator<LinkAddress> iterator = linkAddresses.iterator();

                LinkAddress address;
                // Scans the addresses in order and skips non-IPv6 ones. Example: for [an IPv4
                // address, an IPv6 address] it skips the first and returns the second's text; if
                // the list holds no Inet6Address, or is empty, it returns null.
                do
                {
                    if (!iterator.hasNext())
                    {
                        return null;
                    }

                    address = iterator.next();
                } while (!(address.getAddress() instanceof Inet6Address));

                // getHostAddress gives the textual form of the address, which for a scoped address
                // may carry a scope suffix.
                return address.getAddress().getHostAddress();
            }
        }

        // Reached when capabilities are null, when the transport is neither Wi-Fi nor cellular, or
        // when there are no link properties.
        return null;
    }
}
