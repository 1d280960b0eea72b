/*
 * Its ordinal order differs from the numbering HashTypeNames reads, so never convert between them
 * by ordinal.
 */
package app.main;

public enum HashType {
    SHA1, SHA224, SHA256, SHA384, SHA512
}
