/*
 * Marker interface with no members, held by BaseFragment as an injected field.
 */
package com.brilatix.core.services

interface AppboyListener
