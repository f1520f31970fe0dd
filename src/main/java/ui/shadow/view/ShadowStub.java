/*
 * Declares an empty, package-private class that holds no members at all.
 */
package ui.shadow.view;

class ShadowStub{
}
