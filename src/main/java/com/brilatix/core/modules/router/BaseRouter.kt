/*
 * Marker interface for routers. It declares no members.
 */
package com.brilatix.core.modules.router

interface BaseRouter
