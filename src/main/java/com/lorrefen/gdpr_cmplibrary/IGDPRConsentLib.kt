/*
 * Declares IGDPRConsentLib, an interface that has no members.
 */
package com.lorrefen.gdpr_cmplibrary

interface IGDPRConsentLib
