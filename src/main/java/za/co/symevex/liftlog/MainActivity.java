/*
 * Activity with no members of its own; all behavior comes from Capacitor's BridgeActivity.
 */
package za.co.symevex.liftlog;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity
{
}
