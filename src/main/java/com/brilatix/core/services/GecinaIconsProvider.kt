/*
 * Declares no members, so it carries no behavior of its own.
 */
package com.brilatix.core.services

interface GecinaIconsProvider
