// Stand-ins for the feature-flag, in-app-message and analytics service hooks, which are not part of this code.
package com.brilatix.app.di.info

import com.brilatix.core.services.AppboyListener
import com.brilatix.core.services.ForceDarklyListener
import com.brilatix.core.services.PendoListener

object ForceDarklyListenerStandIn : ForceDarklyListener

object AppboyListenerStandIn : AppboyListener

object PendoListenerStandIn : PendoListener
