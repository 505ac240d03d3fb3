package com.brisavik.prinefen.models.events;

/**
 * Event to indicate that new data implies a refresh of NavigationMenu
 */
public class RefreshNavigationMenuEvent {
}
