package nl.garnolin.mcdpg.amalia.auth.core.data

/**
 * Kept once per SDK install by the auth module's Koin graph.
 */
public class AuthGateLastHistoryRepository
