package io;

public class ProgressSource {
}
