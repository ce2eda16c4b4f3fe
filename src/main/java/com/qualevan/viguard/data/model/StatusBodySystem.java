package com.qualevan.viguard.data.model;

/**
 * The "status_body" of the system info response; nothing of it is read.
 */
public class StatusBodySystem {
}
